package com.jalrivio.shared.viewmodel

/**
 * Base interface for UI events.
 */
public interface UiEvent
