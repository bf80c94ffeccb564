package com.example.core.viewmodel;

public final class R {
    private R() {}
}
