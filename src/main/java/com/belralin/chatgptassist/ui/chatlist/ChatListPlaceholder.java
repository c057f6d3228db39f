/*
 * An empty final class with no fields or methods, so it carries no state or behaviour.
 */
package com.belralin.chatgptassist.ui.chatlist;

public final class ChatListPlaceholder {}
