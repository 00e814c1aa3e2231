package app.locals;

/**
 * The owner a Descriptor belongs to; its callers use no member of it.
 */
public class Handle {
}
