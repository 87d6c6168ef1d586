package com.jalrivio.analytics;

public final class R {
    private R() {}
}
