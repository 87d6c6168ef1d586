/*
 * TaskBase subclass that creates and exposes its own new ReviewTask.
 */
package app.tasks;

public final class TaskSourceHolder extends TaskBase {

	public final ReviewTask source;

	public TaskSourceHolder() {
		super();
		this.source = new ReviewTask();
	}
}
