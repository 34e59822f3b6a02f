package kotlin;

/**
 * Stand-in for the shrunk Kotlin Unit: a type only.
 */
public final class o0O000o {
}
