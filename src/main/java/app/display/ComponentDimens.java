/*
 * Abstract class that declares no members, so it can only serve as a type or base class.
 */
package app.display;

public abstract class ComponentDimens {
}
