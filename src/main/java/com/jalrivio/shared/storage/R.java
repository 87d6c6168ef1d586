package com.jalrivio.shared.storage;

public final class R {
    private R() {}

    public static final class xml {
        private xml() {}

        public static int provider_paths = 2131951621;
    }
}
