// Stand-in for the PermissionsDispatcher runtime (not served by any registry): marks a class whose *PermissionsDispatcher is hand-written.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an activity or fragment that has a companion *PermissionsDispatcher class. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
