package com.example.core.tinydb;

public final class R {
    private R() {}
}
