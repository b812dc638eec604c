package com.chat.base.endpoint;

/**
 * A named function that one module offers and another calls through EndpointManager.
 */
public interface EndpointHandler {
    Object invoke(Object param);
}
