// Stand-in for the PermissionsDispatcher runtime (not served by any registry): marks the method that explains a permission before asking.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The method shown a PermissionRequest when the system says a rationale is due for value. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
