/*
 * Backs Material 3 bottom-sheet destinations for the navigation library and publishes the entry
 * the sheet should show through a StateFlow the UI can observe. navigate pushes entries onto the
 * navigator state and publishes them; popBackStack pops and publishes null, which observers can
 * treat as closing the sheet. The UI gets what to draw from getContentForEntry. sheetState is a
 * settable slot that this class never reads.
 */
package com.jalrivio.android.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Navigator.Name("material3BottomSheet")
class Material3BottomSheetNavigator : Navigator<Material3BottomSheetNavigator.Destination>() {
    var sheetState: SheetState? = null

    private val _sheetBackStackEntry: MutableStateFlow<NavBackStackEntry?> =
        MutableStateFlow(null)
    val sheetBackStackEntry: StateFlow<NavBackStackEntry?> =
        _sheetBackStackEntry

    /**
     * Falls back to an empty lambda when the entry's destination is not a sheet Destination, so
     * callers always get something to compose.
     */
    fun getContentForEntry(entry: NavBackStackEntry): @Composable ColumnScope.(NavBackStackEntry) -> Unit {
        val destination = entry.destination as? Destination
        return destination?.content
            ?: { }
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?,
    ) {
        // With several entries each one is pushed, but only the last stays published.
        entries.forEach { backStackEntry ->
            state.push(backStackEntry)
            _sheetBackStackEntry.value = backStackEntry
        }
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean,
    ) {
        state.pop(popUpTo, savedState)
        // Null is published whatever entry was popped, including when entries remain below
        // popUpTo.
        _sheetBackStackEntry.value = null
    }

    /**
     * FloatingWindow tells the navigation library that this destination overlays the one below
     * instead of replacing it.
     */
    @Navigator.Name("material3BottomSheet")
    class Destination(
        navigator: Material3BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator),
        FloatingWindow {
        override fun onInflate(
            context: Context,
            attrs: AttributeSet,
        ) {
            super.onInflate(context, attrs)
        }
    }

    /**
     * Destinations created this way have empty content.
     */
    override fun createDestination(): Destination {
        return Destination(this) { }
    }
}
