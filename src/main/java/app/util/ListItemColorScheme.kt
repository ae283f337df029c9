/*
 * Builds the list-row colours from the app palette. Supporting text, trailing icon and overline
 * use the secondary colour, and the headline and leading icon use the primary text colour.
 */
package app.util

import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import app.ui9.AppColors
import dev.icerock.moko.resources.compose.colorResource

/**
 * colorResource needs composition. The disabled headline and leading icon keep their enabled
 * colours, while a disabled trailing icon changes from secondary to the primary text colour.
 */
@Composable
fun createLightColorScheme(): ListItemColors = ListItemDefaults.colors(
    supportingColor = colorResource(AppColors.secondary),
    trailingIconColor = colorResource(AppColors.secondary),
    overlineColor = colorResource(AppColors.secondary),
    leadingIconColor = colorResource(AppColors.textPrimary),
    disabledTrailingIconColor = colorResource(AppColors.textPrimary),
    headlineColor = colorResource(AppColors.textPrimary),
    containerColor = ListItemDefaults.containerColor,
    disabledHeadlineColor = colorResource(AppColors.textPrimary),
    disabledLeadingIconColor = colorResource(AppColors.textPrimary)
)
