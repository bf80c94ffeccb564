package com.example.core.network;

public final class R {
    private R() {}
}
