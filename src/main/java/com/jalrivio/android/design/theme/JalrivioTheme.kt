/*
 * Root theme composable that, unless fullScreen is set, styles the hosting window's status and
 * navigation bars and requests a screen orientation, both re-applied after each successful
 * composition. The window is the dialog's own when hosted in a Dialog, otherwise the activity's
 * found through the context chain. It then provides the custom colour palette and wraps content in
 * MaterialTheme, picking light or dark sets from the system setting. PreviewTheme sets fullScreen
 * so previews skip all window and activity work. Default orientation comes from a boolean
 * resource: tablets make no request, phones get NO_SENSOR.
 */
package com.jalrivio.android.design.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.jalrivio.android.R
import com.jalrivio.android.design.system.ScreenOrientation
import com.jalrivio.android.design.system.rememberScreenController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Defaults are read at call time, so bar colours follow the current dark-mode setting unless the
 * caller passes its own.
 */
@Composable
fun JalriVioTheme(
    statusBarColor: Color = if (isSystemInDarkTheme()) BlackCyprus else Silver,
    navigationBarColor: Color = if (isSystemInDarkTheme()) BlackCyprus else White,
    orientation: ScreenOrientation = defaultScreenOrientation(),
    fullScreen: Boolean = false,
    content: @Composable () -> Unit
) {
    // Skipping this block also skips rememberScreenController, which throws where no activity
    // hosts the view.
    if (!fullScreen) {
        // Remember a SystemUIController for the window hosting this view
        val view = LocalView.current
        // Inside a Dialog the view's parent provides the dialog window, so that window's bars get
        // styled rather than the activity's.
        val window = (view.parent as? DialogWindowProvider)?.window ?: view.context.findWindow()
        val themeConfig: SystemUiController = rememberSystemUiController(window)
        // SideEffect runs after every successful composition, so changed colour arguments reach
        // the bars on the next pass.
        SideEffect {
            updateStatusBarColors(themeConfig, statusBarColor, navigationBarColor)
        }

        val screenController = rememberScreenController()
        SideEffect {
            screenController.setRequestedOrientation(orientation)
        }
    }

    // Both the custom palette here and the Material scheme below branch on the same setting,
    // keeping the two in step.
    val colors = if (isSystemInDarkTheme()) jalriVioDarkTheme else jalriVioLightTheme

    CompositionLocalProvider(JalriVioColorPalette provides colors) {
        jalriVioThemeContent(content)
    }
}

@Composable
private fun jalriVioThemeContent(content: @Composable () -> Unit) {
    val colors = if (isSystemInDarkTheme()) DarkColorsM3 else LightColorsM3

    MaterialTheme(
        colorScheme = colors,
        shapes = JalriVioShapes,
        typography = JalriVioTypography,
        content = content
    )
}

@Composable
fun PreviewTheme(content: @Composable () -> Unit) {
    JalriVioTheme(fullScreen = true) {
        previewThemeContent(content)
    }
}

@Composable
private fun previewThemeContent(content: @Composable () -> Unit) {
    content()
}

@Composable
fun defaultScreenOrientation() : ScreenOrientation {
    val modifier = LocalContext.current
    // getBoolean throws if the isTablet resource is not defined for the current configuration.
    val isTablet = modifier.resources.getBoolean(R.bool.isTablet)
    return if(isTablet) {
        // UNSET makes the controller return early, leaving tablets free to rotate as the activity
        // allows.
        ScreenOrientation.UNSET
    } else {
        ScreenOrientation.NO_SENSOR
    }
}

// Walks the context wrappers up to the activity that owns the window
private tailrec fun Context.findWindow(): Window? =
    when (this) {
        is Activity -> window
        is ContextWrapper -> baseContext.findWindow()
        else -> null
    }

private fun updateStatusBarColors(settings: SystemUiController, statusBarColor: Color, navigationBarColor: Color){
    // Threshold 0.5: white (luminance 1.0) asks for dark status icons, black (0.0) does not.
    // Where the window can't draw dark icons, the controller darkens the colour instead.
    settings.setStatusBarColor(statusBarColor, darkIcons = statusBarColor.luminance() > .5f)
    settings.setNavigationBarColor(navigationBarColor, darkIcons = navigationBarColor.luminance() > 0.5f)
}
