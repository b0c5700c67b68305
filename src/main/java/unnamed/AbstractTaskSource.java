/*
 * Abstract task whose subclasses supply a TaskResult through getTask.
 */
package unnamed;

public abstract class AbstractTaskSource extends AbstractTask
{
    public abstract TaskResult getTask();
}
