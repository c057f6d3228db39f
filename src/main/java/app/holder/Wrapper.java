package app.holder;

import lazy.Lazy;

/**
 * Declares nothing of its own beyond what Lazy declares.
 */
public interface Wrapper extends Lazy {}
