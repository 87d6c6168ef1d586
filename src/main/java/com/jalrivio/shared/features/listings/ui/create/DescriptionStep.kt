/*
 * Holds the description step of a listing form as an immutable value: the text fields, the tag
 * load state and the chosen tag ids. Each method returns an updated copy, moving tags from Loading
 * to Success or Error, and the caller must keep that copy.
 */
package com.jalrivio.shared.features.listings.ui.create

import com.jalrivio.shared.domain.payments.Tag

data class DescriptionStep(
    val description: String = "",
    val automaticTradeMsg: String = "",

    val tagsState: TagsState = TagsState.Loading,
    val selectedTagIds: List<String> = listOf(),
) {

    val visibleTags: List<Tag>
        get() {
            return (tagsState as? TagsState.Success)?.tags.orEmpty()
        }

    val isTagsLoading: Boolean
        get() {
            return tagsState is TagsState.Loading
        }

    /**
     * Blank or whitespace-only text blocks moving on, and so does a tag load in progress; a failed
     * tag load still lets the user continue.
     */
    val isNextAllowed: Boolean
        get() {
            return description.isNotBlank() && !isTagsLoading
        }

    fun onTagsReceiveError(error: Throwable): DescriptionStep {
        return copy(
            tagsState = TagsState.Error(
                throwable = error
            ),
        )
    }

    fun onTagsReceived(tags: List<Tag>): DescriptionStep {
        return copy(
            tagsState = TagsState.Success(
                tags = tags
            ),
        )
    }

    fun onTagsLoading(): DescriptionStep {
        return copy(
            tagsState = TagsState.Loading,
        )
    }

    /**
     * Clears the chosen tags along with the tag list, so ids from an earlier tag list don't
     * linger.
     */
    fun resetTags(): DescriptionStep {
        return copy(
            selectedTagIds = listOf(),
            tagsState = TagsState.Loading,
        )
    }

    fun onTagCheckChanged(
        tag: Tag,
        isChecked: Boolean,
    ): DescriptionStep {
        return if (isChecked) {
            copy(selectedTagIds = selectTag(tag, selectedTagIds))
        } else {
            copy(selectedTagIds = unselectTag(tag, selectedTagIds))
        }
    }

    fun isTagChecked(tag: Tag): Boolean {
        return selectedTagIds.any { selectedId ->
            selectedId == tag.id
        }
    }

    /**
     * Drops every id listed in tag.collides before appending the tag, so conflicting tags are
     * never selected together; with [a, b] selected and c colliding with b, the result is [a, c].
     * A tag already present leaves the list unchanged.
     */
    private fun selectTag(tag: Tag, tagIds: List<String>): List<String> {
        if (!tagIds.contains(tag.id)) {
            return tagIds.toMutableList().apply {
                tag.collides.forEach { collidesId ->
                    this.remove(collidesId)
                }

                add(tag.id)
            }.toList()
        }

        return tagIds
    }

    private fun unselectTag(tag: Tag, tagIds: List<String>): List<String> {
        if (tag.id in tagIds) {
            return tagIds.toMutableList().apply {
                remove(tag.id)
            }.toList()
        }

        return tagIds
    }

    companion object {
        const val STEP_ID = 3
    }
}
