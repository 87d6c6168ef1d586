/*
 * Checks that a route argument survives serialize and deserialize unchanged. It also checks that a
 * direction whose argument is missing fails with a message naming both the parameter and the route
 * pattern.
 */
package com.jalrivio.android.navigation

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import com.jalrivio.shared.domain.countries.Country
import com.jalrivio.shared.domain.navigation.pickers.CountriesPickerArgument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class RouteArgumentsTest {

    @Test
    fun anArgumentTravelsAsJsonAndAMissingOneNamesItsRoute() {
        // Non-default values make the round trip prove these fields are carried rather than filled
        // from defaults.
        val argument = CountriesPickerArgument(country = Country.GREECE, showDialingCodes = true)
        val encoded = argument.serialize()

        assertEquals(argument, encoded.deserialize<CountriesPickerArgument>())
        // Fields absent from the JSON take their defaults, and an explicit null country stays
        // null.
        assertEquals(CountriesPickerArgument(country = null), """{"country":null}""".deserialize<CountriesPickerArgument>())
        // The JSON literal null gives a null argument rather than an exception.
        assertNull("null".deserialize<CountriesPickerArgument>())

        val direction = object : RouteDirectionWithArgument<CountriesPickerArgument> {
            override val directionRoute = "btv-internal://picker.example/countries?argument={argument}"
            override fun direction(builder: NavGraphBuilder) = Unit
            // argument always calls missingParameterError, so every call takes the error path.
            override fun argument(savedStateHandle: Bundle?): CountriesPickerArgument = missingParameterError("argument")
        }
        val error = assertThrows(MissingArgumentException::class.java) { direction.argument(null) }
        assertEquals(
            "Missing parameter \"argument\" for route btv-internal://picker.example/countries?argument={argument}",
            error.message
        )
    }
}
