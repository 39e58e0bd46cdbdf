package com.belratec.travelerroute.util;

public final class UtilPlaceholder {
}
