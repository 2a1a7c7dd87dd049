/*
 * Int codes for Coroutine.withContext, IO 0 and Main 1; SOURCE retention keeps the annotation out
 * of class files.
 */
package com.ralveza.handwriting.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Dispatcher {
    int IO = 0;
    int Main = 1;
}
