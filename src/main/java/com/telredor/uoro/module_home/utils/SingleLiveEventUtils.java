package com.telredor.uoro.module_home.utils;

import com.teltarel.network.SingleLiveEvent;

/** The old screens' name for SingleLiveEvent: a value posted from a request thread, handed once to its observer. */
public class SingleLiveEventUtils<T> extends SingleLiveEvent<T> {
}
