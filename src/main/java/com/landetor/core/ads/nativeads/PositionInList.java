package com.landetor.core.ads.nativeads;

/**
 * The position of a list native ad. Declared in Java so that Kotlin reads it both as
 * getPositionInList() and as the property positionInList.
 */
public interface PositionInList {
    int getPositionInList();
}
