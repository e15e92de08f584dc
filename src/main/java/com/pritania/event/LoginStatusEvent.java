package com.pritania.event;

/** Posted when a user has logged in. */
public class LoginStatusEvent {
}
