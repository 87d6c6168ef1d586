/*
 * Immutable chat message in a trade, tagged with sender kind, delivery status and content type.
 * Type is either plain text or an attachment carrying its own download state, and Chatter variants
 * each hold a username.
 */
package com.jalrivio.shared.domain.trades

import kotlinx.datetime.Instant

public data class OpenTradeMessage(
  val id: String,
  val sentId: String = id,
  val message: String,
  val sentAt: Instant,
  val chatter: Chatter,
  val status: Status,
  val type: Type,
) {

  public fun sameChatter(other: OpenTradeMessage?): Boolean {
    return if (other == null) {
      false
    } else {
      // Compares only the variant class and ignores username, so two Other chatters with different
      // names count as the same chatter.
      chatter::class == other.chatter::class
    }
  }

  public sealed class Type {
    public object Text : Type()

    public data class Attachment(
      val file: SharedFile,
      val status: DownloadStatus
    ) : Type() {

      /**
       * True only in the Downloading state; None and Error both give false.
       */
      public fun isDownloading(): Boolean {
        return status is DownloadStatus.Downloading
      }

      public sealed class DownloadStatus {
        public object None : DownloadStatus()
        public object Downloading : DownloadStatus()
        public data class Error(
          val time: Instant,
          val error: Throwable
        ) : DownloadStatus()
      }
    }
  }

  public sealed class Chatter {

    public abstract val username: String

    public data class System(
      override val username: String = ""
    ) : Chatter()

    public data class Moderator(
      override val username: String = ""
    ) : Chatter()

    public data class User(
      override val username: String = ""
    ) : Chatter()

    public data class Other(
      override val username: String
    ) : Chatter()
  }

  public enum class Status {
    PENDING,
    DELIVERED,
    FAILED
  }
}
