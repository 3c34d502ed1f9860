// Stand-in for ihsanbal's LoggingInterceptor (not served): builds okhttp's HttpLoggingInterceptor at that level.
package com.ihsanbal.logging

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

enum class Level { NONE, BASIC, HEADERS, BODY }

class LoggingInterceptor private constructor() {
    class Builder {
        private var level = Level.BASIC

        fun setLevel(level: Level) = apply { this.level = level }

        fun build(): Interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
    }
}
