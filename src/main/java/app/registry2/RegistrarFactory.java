/*
 * Builds a Firebase component on demand by choosing one of eight static factory calls with the
 * kind fixed at construction. The container given to create goes unchanged to the chosen call, and
 * that call's result is returned as is.
 */
package app.registry2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * Creates Firebase components, selected by kind.
 */
public final class RegistrarFactory implements ComponentFactory {
  
  public final int kind;
  
  public RegistrarFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public Object create(ComponentContainer componentContainer) {
    // Kinds 0 to 6 each select their own call; any other value, including negative ones, falls to
    // the DefaultUserAgentPublisher call, so kind 9 builds the same thing as kind 7.
    switch(kind) {
    case 0:
      return AbtRegistrar.if__3(componentContainer);
    case 1:
      return ExecutorsRegistrar.goto__3(componentContainer);
    case 2:
      return ExecutorsRegistrar.case__2(componentContainer);
    case 3:
      return ExecutorsRegistrar.if__3(componentContainer);
    case 4:
      return ExecutorsRegistrar.try__3(componentContainer);
    case 5:
      return FirestoreRegistrar.if__3(componentContainer);
    case 6:
      return FirebaseInstallationsRegistrar.if__3(componentContainer);
    default:
      return DefaultUserAgentPublisher.if__3(componentContainer);
    }
  }
}
