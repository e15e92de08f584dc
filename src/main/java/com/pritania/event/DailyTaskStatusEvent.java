package com.pritania.event;

/** Posted when a daily task's state changes. */
public class DailyTaskStatusEvent {
}
