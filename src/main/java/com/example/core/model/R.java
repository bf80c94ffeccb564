package com.example.core.model;

public final class R {
    private R() {}
}
