package com.jalrivio.shared.features;

public final class R {
    private R() {
    }
}
