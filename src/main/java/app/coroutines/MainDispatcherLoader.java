/*
 * Picks the main coroutine dispatcher once, during class initialization. It builds a list of
 * MainDispatcherFactory instances, here a single freshly constructed one. It then chooses the
 * entry with the highest loadPriority and asks that entry to create the dispatcher, passing it the
 * whole list. If the factory throws, the factory's hintOnError is called and the error is
 * rethrown; if no dispatcher results, an IllegalStateException is thrown. Either way the class
 * fails to initialize, so later uses of mainDispatcher fail too.
 */
package app.coroutines;

import CoroutineLaunchers.CoroutineDispatcher;

import app.dispatchers.MainDispatcherFactory;
import app.sequences.IteratorSequences;
import app.sequences.SequenceUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {

    public static final CoroutineDispatcher mainDispatcher;

    static {
        Object next = null;
        // reading the field makes sure Defaults is initialized
        int defaults = Defaults.value;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator factoryIterator;
        try {
            // Any failure while building the factory list is rethrown as a
            // ServiceConfigurationError that keeps the original message and cause.
            factoryIterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable error) {
            throw new ServiceConfigurationError(error.getMessage(), error);
        }
        final List factories = SequenceUtils.toList(IteratorSequences.asSequence(factoryIterator));
        Iterator it = ((Iterable) factories).iterator();
        if (it.hasNext()) {
            Object best = it.next();
            if (it.hasNext()) {
                int loadPriority = ((MainDispatcherFactory) best).loadPriority();
                do {
                    Object candidate = it.next();
                    int candidatePriority = ((MainDispatcherFactory) candidate).loadPriority();
                    // The strict comparison keeps the earliest factory on ties, so priorities 1,
                    // 3, 3 select the second entry.
                    if (loadPriority < candidatePriority) {
                        best = candidate;
                        loadPriority = candidatePriority;
                    }
                } while (it.hasNext());
            }
            next = best;
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) next;
        CoroutineDispatcher dispatcher = null;
        if (factory != null) {
            try {
                dispatcher = factory.createDispatcher(factories);
            } catch (Throwable error) {
                factory.hintOnError();
                throw error;
            }
        }
        // Null here means either the factory list was empty or the chosen factory returned null.
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
