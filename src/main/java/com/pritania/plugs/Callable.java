package com.pritania.plugs;

/** The same shape as CallBack, under the name some callers use. */
public interface Callable extends CallBack {
}
