package com.jalrivio.shared.network;

public final class R {
    private R() {}
}
