/*
 * Marker interface with no members that tags types as UI effects.
 */
package com.jalrivio.shared.viewmodel

public interface UiEffect
