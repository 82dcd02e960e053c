/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralvitix.ghost.call.prank.app;

public final class EmptyPlaceholder {
}
