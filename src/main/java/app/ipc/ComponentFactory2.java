/*
 * Assembles a Component from one Context: it wraps the context once, layers provider objects over
 * that wrapper, and feeds those shared providers into several composite objects whose final result
 * becomes the Component's workRequest provider. The Context must be set, through the one-argument
 * constructor or the public field, before build is called; get returns whatever Context is
 * currently held.
 */
package app.ipc;

import android.content.Context;

import androidx.appcompat.widget.L0_2;

import app.imagecache.CompatHelper;
import app.component.Component;
import app.component.ServiceKeys;
import app.transport.FlowHolder;
import app.backstack.ComponentHolder;
import app.holder.Providers;
import app.holder.ValueWrapper;
import app.modules.Modules;
import app.provider.ProviderFactory;
import app.provider.SwitchProvider;
import app.work.WorkRequestBuilder;

import com.google.common.reflect.instanceof__2;

public final class ComponentFactory2 implements ValueFactory {
    /**
     * Stays null after the no-argument constructor, so build throws until it is assigned.
     */
    public Context context;

    public ComponentFactory2(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }

    public Component build() {
        // Read once into a local, so every object built below sees the same Context reference.
        Context context = this.context;
        if (context != null) {
            Component component = new Component();
            component.keys = Providers.of(ServiceKeys.KEY);
            // This single wrapper is the root every factory and holder below is built from.
            component.value = new ValueWrapper(context);

            ProviderFactory factory = new ProviderFactory(component.value, 0);
            SwitchProvider provider = new SwitchProvider(1, component.value, factory);
            component.contextFactory = Providers.of(provider);
            component.instanceFactory = new ProviderFactory(component.value, 1);
            // The instance provider combines the instance factory with a ComponentHolder over the
            // same wrapper.
            provider = new SwitchProvider(4, component.instanceFactory, Providers.of(new ComponentHolder(
                    component.value, 3)));
            component.instance = Providers.of(provider);

            // component.instance is passed several times below, so these objects all receive the
            // same provider object, not separate ones.
            instanceof__2 result = new instanceof__2(component.value, component.instance, new CompatHelper(2), 4);

            FlowHolder transportContext = new FlowHolder(component.keys, component.contextFactory, result, component.instance, component.instance);
            // Filled by direct field writes; all seven fields reuse providers and results built
            // above.
            L0_2 eventStoreConfig = new L0_2();
            eventStoreConfig.class__2 = component.value;
            eventStoreConfig.const__3 = component.contextFactory;
            eventStoreConfig.final__3 = component.instance;
            eventStoreConfig.super__3 = result;

            eventStoreConfig.throw__3 = component.keys;
            eventStoreConfig.while__3 = component.instance;
            eventStoreConfig.import__3 = component.instance;

            Modules sqLiteEventStore = new Modules(component.keys, component.instance, result, component.instance);

            // The three composites built above meet here, and only this builder's provider is kept
            // on the Component.
            WorkRequestBuilder BoundService = new WorkRequestBuilder(transportContext, eventStoreConfig, sqLiteEventStore);
            component.workRequest = Providers.of(BoundService);

            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    public ComponentFactory2() {
    }
}
