package com.jalrivio.shared.domain;

public final class R {
    private R() {
    }
}
