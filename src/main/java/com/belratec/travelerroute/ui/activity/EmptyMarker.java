/*
 * Declares an empty final class with no fields or methods.
 */
package com.belratec.travelerroute.ui.activity;

public final class EmptyMarker {}
