/*
 * Tests CountriesPickerViewModel in single and multiple selection modes, with collaborators
 * supplied through a Koin context that each test instance starts in its init block. The Koin
 * Navigator appends every direction to `navigated`, and the tracker behind the track use cases
 * appends each event name to `tracked`; the assertions read those two lists to see what the view
 * model did. Events go through the send helper, which idles the main looper so posted work has
 * finished before the state is checked. stopKoin runs after each test so the next instance can
 * start Koin again.
 */
package com.jalrivio.shared.features.pickers

import com.jalrivio.shared.domain.analytics.TrackEventUseCase
import com.jalrivio.shared.domain.analytics.TrackScreenUseCase
import com.jalrivio.shared.domain.analytics.TrackableScreen
import com.jalrivio.shared.domain.analytics.TrackedEvent
import com.jalrivio.shared.domain.analytics.TrackerContract
import com.jalrivio.shared.domain.analytics.TrackerProperties
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.countries.interactors.CountriesRepositoryContract
import com.jalrivio.shared.domain.countries.interactors.GetCountriesUseCase
import com.jalrivio.shared.domain.navigation.NavigationDirection
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import com.jalrivio.shared.domain.navigation.pickers.GoToCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.GoToMultipleCountriesPickerResult
import com.jalrivio.shared.domain.navigation.pickers.MultipleCountriesPickerArgument
import com.jalrivio.shared.features.pickers.countries.CountriesPickerViewModel
import com.jalrivio.shared.viewmodel.Navigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CountriesPickerViewModelTest {

    /**
     * Only event names are kept, so tests can check that an event fired but not its properties.
     */
    private val tracked = mutableListOf<String>()
    private val navigated = mutableListOf<NavigationDirection>()

    private val tracker = object : TrackerContract {
        override fun setup(properties: TrackerProperties) = Unit
        override fun setUserId(id: String) = Unit
        override fun removeUserId() = Unit
        override fun trackEvent(event: TrackedEvent) { tracked += event.name }
        override fun trackScreen(screen: TrackableScreen) = Unit
    }

    init {
        startKoin {
            modules(module {
                single<Navigator> {
                    object : Navigator {
                        /**
                         * Each call returns a fresh, unconnected flow; only navigate is observed
                         * by these tests.
                         */
                        override fun handlingDeepLink() = MutableStateFlow(false)
                        override fun directions() = MutableSharedFlow<List<NavigationDirection>>()
                        /**
                         * Directions are appended in the order passed, so several in one call keep
                         * their order in the list.
                         */
                        override suspend fun navigate(vararg directions: NavigationDirection) {
                            navigated += directions
                        }
                        override fun reset() = Unit
                    }
                }
                single { TrackEventUseCase(tracker) }
                single { TrackScreenUseCase(tracker) }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private val greece = Country("Greece", "GR", "30")
    private val germany = Country("Germany", "DE", "49")
    private val cuba = Country("Cuba", "CU", "53")

    /**
     * The repository returns Greece, Cuba, Germany in that order, and lookup by code always finds
     * nothing.
     */
    private val countries = GetCountriesUseCase(object : CountriesRepositoryContract {
        override suspend fun getCountries() = listOf(greece, cuba, germany)
        override suspend fun findCountryByCode(code: String) = null
    })

    /**
     * Germany is passed as already selected, so in multiple mode the first pick of Germany removes
     * it rather than adding it.
     */
    private fun picker(multiple: Boolean) = CountriesPickerViewModel(
        selectedCountry = null,
        showDialingCodes = false,
        isWorldwideAllowed = false,
        multipleSelection = multiple,
        selectedCountries = listOf(germany),
        showBlockCountries = false,
        countriesUseCase = countries,
    )

    /**
     * Events are sent in argument order, then the main looper is idled once for all of them.
     */
    private fun CountriesPickerViewModel.send(vararg events: PickerContract.Event<Country>) {
        events.forEach(::onEvent)
        ShadowLooper.idleMainLooper()
    }

    // Country picker: blocked countries are left out, a search narrows the list and a blank term
    // restores it, and picking a country returns it as the result.
    @Test
    fun singlePickerSearchesAndReturnsThePickedCountry() {
        val picker = picker(multiple = false)
        runBlocking { picker.start() }
        // Cuba is absent and the expected order (Germany, Greece) differs from the repository
        // order (Greece, Cuba, Germany).
        assertEquals(listOf(germany, greece), picker.currentState.items)
        assertTrue(picker.currentState.isSearchAllowed)

        // Greece can only match if the comparison ignores case and the surrounding spaces of "  gr
        // "; Germany matches neither its name nor its code.
        picker.send(PickerContract.Event.OnSearchTermTyped("  gr "))
        assertEquals(listOf(greece), picker.currentState.items)
        picker.send(PickerContract.Event.OnSearchTermTyped(" "))
        assertEquals(listOf(germany, greece), picker.currentState.items)
        // A whitespace-only term is stored as the empty string and shows the full list again.
        assertEquals("", picker.currentState.searchTerm)

        // In single mode a pick navigates at once with the result; no submit step is needed.
        picker.send(PickerContract.Event.OnItemSelected(greece))
        assertEquals(
            listOf(GoToCountriesPickerResult(CountriesPickerArgument(greece))),
            navigated.map { it.command },
        )
        assertTrue("picker_item_selection" in tracked)
    }

    // Blocked countries picker: each pick toggles a country in the selection, and submitting
    // returns the selection in the order it was made.
    @Test
    fun multiplePickerTogglesAndSubmitsTheSelection() {
        val picker = picker(multiple = true)
        runBlocking { picker.start() }

        picker.send(
            PickerContract.Event.OnItemSelected(greece),
            PickerContract.Event.OnItemSelected(germany),
        )
        // Greece was added and the preselected Germany toggled off, leaving one country.
        assertEquals(setOf(greece), picker.currentState.multipleSelectedItems)
        // Picks alone never navigate in multiple mode; only the submit event sends the result.
        assertTrue(navigated.isEmpty())

        picker.send(PickerContract.Event.OnSubmitMultipleSelections())
        assertEquals(
            listOf(GoToMultipleCountriesPickerResult(MultipleCountriesPickerArgument(listOf(greece)))),
            navigated.map { it.command },
        )
    }
}
