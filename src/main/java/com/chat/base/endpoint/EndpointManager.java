package com.chat.base.endpoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named endpoints between modules. A name has one handler; setting it again replaces it. Handlers
 * set with a category are also collected by invokes(category), in their sort order.
 */
public class EndpointManager {
    private static final EndpointManager INSTANCE = new EndpointManager();

    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();

    private static class Endpoint {
        final String category;
        final int sort;
        final EndpointHandler handler;

        Endpoint(String category, int sort, EndpointHandler handler) {
            this.category = category;
            this.sort = sort;
            this.handler = handler;
        }
    }

    private EndpointManager() {
    }

    public static EndpointManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setMethod(String name, EndpointHandler handler) {
        setMethod(name, null, 0, handler);
    }

    public synchronized void setMethod(String name, String category, int sort, EndpointHandler handler) {
        endpoints.put(name, new Endpoint(category, sort, handler));
    }

    public synchronized void remove(String name) {
        endpoints.remove(name);
    }

    /**
     * Returns the handler's result, or null when nothing is set under the name.
     */
    public Object invoke(String name, Object param) {
        Endpoint endpoint;
        synchronized (this) {
            endpoint = endpoints.get(name);
        }
        return endpoint == null ? null : endpoint.handler.invoke(param);
    }

    /**
     * Results of every handler in the category, by ascending sort; null results are left out.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> invokes(String category, Object param) {
        List<Endpoint> list = new ArrayList<>();
        synchronized (this) {
            for (Endpoint endpoint : endpoints.values()) {
                if (category.equals(endpoint.category)) list.add(endpoint);
            }
        }
        list.sort((a, b) -> Integer.compare(a.sort, b.sort));
        List<T> result = new ArrayList<>();
        for (Endpoint endpoint : list) {
            Object value = endpoint.handler.invoke(param);
            if (value != null) result.add((T) value);
        }
        return result;
    }
}
