package com.meldezo.sdk;

/**
 * Why a MeldeZo load or show failed.
 */
public enum AdError {
    AdaptersNotFound, NoFill, InternalError
}
