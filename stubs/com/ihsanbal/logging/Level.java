// Stand-in for LoggingInterceptor (ihsanbal) com.ihsanbal.logging.Level.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
