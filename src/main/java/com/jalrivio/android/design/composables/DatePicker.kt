/*
 * Wraps the Material 3 date picker in a dialog with the design system's colours and reports the
 * chosen day through callbacks. DatePickerModal never creates state of its own. The caller builds
 * a DatePickerState, which may include SelectableDates limits, and passes it in. Confirming first
 * hands selectedDateMillis to onDateSelected and then calls onDismiss, while cancelling or
 * dismissing calls only onDismiss. The two previews build identical range-limited states and show
 * the modal inside PreviewTheme.
 */
package com.jalrivio.android.design.composables

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.jalrivio.android.design.theme.*
import java.util.Calendar

/**
 * Shows a date picker in a dialog. The caller owns datePickerState, so the selection and its
 * limits come from the caller and stay after the dialog closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerModal(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    datePickerState: DatePickerState,
) {
    // onDismiss runs after every confirm as well as on cancel and outside taps. A caller must not
    // read it as "cancelled", and onDateSelected can receive null when no day is selected.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(datePickerState.selectedDateMillis)
                onDismiss()
            }) {
                // The confirm and cancel labels share one style: highText bold at LargeText in
                // Orange.
                Text(
                    text = "OK",
                    fontFamily = highText,
                    fontWeight = FontWeight.Bold,
                    fontSize = LargeText,
                    lineHeight = LargeText,
                    color = Orange
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel calls only onDismiss, so the state keeps whatever the user picked in the
                // dialog.
                Text(
                    text = "Cancel",
                    fontFamily = highText,
                    fontWeight = FontWeight.Bold,
                    fontSize = LargeText,
                    lineHeight = LargeText,
                    color = Orange
                )
            }
        },
        colors = DatePickerDefaults.colors(
            containerColor = White_10Opacity,
            selectedDayContentColor = ButtonCyprus,
            selectedYearContentColor = ButtonCyprus,
        )
    ) {
        // Children without an explicit colour, such as icons and labels, inherit this content
        // colour.
        CompositionLocalProvider(LocalContentColor provides Black_White_TextColor) {
            // The picker gets its own DatePickerDefaults.colors rather than the dialog's. Disabled
            // days are shown at 50% of the text colour and disabled years at 40%. The selected
            // year inverts the normal text colour, with White_Black on a Black_White_TextColor
            // container. dateTextFieldColors only style the text-input mode, where errors show in
            // Orange.
            DatePicker(
                state = datePickerState,
                colors = DatePickerDefaults.colors(
                    containerColor = White_10Opacity,
                    titleContentColor = Black_White_TextColor,
                    subheadContentColor = ButtonCyprus,
                    headlineContentColor = ButtonCyprus,
                    selectedDayContainerColor = ButtonCyprus,
                    dayContentColor = Black_White_TextColor,
                    disabledDayContentColor = Black_White_TextColor.copy(alpha = 0.5f),
                    weekdayContentColor = Black_White_TextColor,
                    yearContentColor = Black_White_TextColor,
                    currentYearContentColor = Black_White_TextColor,
                    todayContentColor = Black_White_TextColor,
                    navigationContentColor = Black_White_TextColor,
                    dateTextFieldColors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Black_White_TextColor,
                        unfocusedTextColor = Black_White_TextColor,
                        cursorColor = Black_White_TextColor,
                        focusedContainerColor = White_10Opacity,
                        unfocusedContainerColor = White_10Opacity,
                        errorContainerColor = White_10Opacity,
                        focusedLabelColor = Black_White_TextColor,
                        unfocusedLabelColor = Black_White_TextColor,
                        focusedBorderColor = Black_White_TextColor,
                        unfocusedBorderColor = Black_White_TextColor,
                        errorTextColor = Black_White_TextColor,
                        errorLabelColor = Orange,
                        errorBorderColor = Orange,
                        errorCursorColor = Orange,
                        focusedPlaceholderColor = Cyprus_White.copy(alpha = 0.5f),
                        unfocusedPlaceholderColor = Cyprus_White.copy(alpha = 0.5f),
                        errorSupportingTextColor = Orange,
                    ),
                    disabledYearContentColor = Black_White_TextColor.copy(alpha = 0.4f),
                    selectedYearContentColor = White_Black,
                    disabledSelectedYearContentColor = Black_White_TextColor.copy(alpha = 0.5f),
                    selectedYearContainerColor = Black_White_TextColor,
                )
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun PreviewDatePickerModal() {
    // Dates between 99 and 18 years ago
    val allowedDateRange = remember {
        // Calendar.getInstance uses the default time zone, so both bounds are local wall-clock
        // instants shifted by whole calendar years.
        val calendar = Calendar.getInstance()
        // A single captured instant feeds both bounds, so they stay exactly 81 calendar years
        // apart instead of coming from two clock reads.
        val now = System.currentTimeMillis()
        
        calendar.timeInMillis = now
        // Calendar clamps to a valid day, so the 29th of February moved back 18 years becomes the
        // 28th when that year is not a leap year.
        calendar.add(Calendar.YEAR, -18)
        val eighteenYearsAgo = calendar.timeInMillis
        
        // Resetting to the same instant makes both bounds count from now. Without it, the -99
        // would stack on the -18 and give 117 years back.
        calendar.timeInMillis = now
        calendar.add(Calendar.YEAR, -99)
        val ninetyNineYearsAgo = calendar.timeInMillis
        
        // This is an inclusive LongRange, with the oldest instant first, so last is the most
        // recent allowed instant.
        ninetyNineYearsAgo..eighteenYearsAgo
    }

    // The initial selection is the newest allowed instant, which lies inside the range. The
    // SelectableDates object is built on first composition and captures the remembered range.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = allowedDateRange.last,
        selectableDates = object : SelectableDates {
            // The picker passes the UTC midnight of each day. Flooring the lower bound to its UTC
            // midnight makes the whole oldest day selectable. floorMod, not %, keeps this right
            // for the negative millis before 1970. For example, -3,600,000 gives floorMod
            // 82,800,000, so the bound becomes -86,400,000, the previous midnight. The upper bound
            // is the exact instant, so any day whose UTC midnight falls after it is not
            // selectable.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = 
                utcTimeMillis in (allowedDateRange.first - Math.floorMod(allowedDateRange.first, DateUtils.DAY_IN_MILLIS))..allowedDateRange.last
            
            // Years only filter the year list. Inside the two boundary years, days are still
            // limited by isSelectableDate.
            override fun isSelectableYear(year: Int): Boolean {
                // The current year is read again on every call. Both ends are inclusive, so 99 -
                // 18 + 1 = 82 years can be chosen.
                val selectableYears = Calendar.getInstance().get(Calendar.YEAR).let { currentYear ->
                    (currentYear - 99)..(currentYear - 18)
                }
                return year in selectableYears
            }
        }
    )

    PreviewTheme {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Both callbacks do nothing, so in the preview the dialog stays on screen after OK or
            // Cancel.
            DatePickerModal(
                onDateSelected = {},
                onDismiss = {},
                datePickerState = datePickerState
            )
        }
    }
}

/**
 * The body is identical to PreviewDatePickerModal's: the same 99-to-18-year range and the same
 * SelectableDates.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun PreviewDatePickerModalDark() {
    // Dates between 99 and 18 years ago
    val allowedDateRange = remember {
        val calendar = Calendar.getInstance()
        val now = System.currentTimeMillis()
        
        calendar.timeInMillis = now
        calendar.add(Calendar.YEAR, -18)
        val eighteenYearsAgo = calendar.timeInMillis
        
        calendar.timeInMillis = now
        calendar.add(Calendar.YEAR, -99)
        val ninetyNineYearsAgo = calendar.timeInMillis
        
        ninetyNineYearsAgo..eighteenYearsAgo
    }

    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = allowedDateRange.last,
        selectableDates = object : SelectableDates {
            // This uses the same UTC-midnight floor on the lower bound as the first preview.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = 
                utcTimeMillis in (allowedDateRange.first - Math.floorMod(allowedDateRange.first, DateUtils.DAY_IN_MILLIS))..allowedDateRange.last
            
            override fun isSelectableYear(year: Int): Boolean {
                val selectableYears = Calendar.getInstance().get(Calendar.YEAR).let { currentYear ->
                    (currentYear - 99)..(currentYear - 18)
                }
                return year in selectableYears
            }
        }
    )

    PreviewTheme {
        Box(modifier = Modifier.fillMaxWidth()) {
            DatePickerModal(
                onDateSelected = {},
                onDismiss = {},
                datePickerState = datePickerState
            )
        }
    }
}
