package com.pritania.event;

/** Whether the mine tab's red point shows. */
public class RedPointEvent {
    private final boolean redPoint;

    public RedPointEvent(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public boolean isRedPoint() {
        return redPoint;
    }
}
