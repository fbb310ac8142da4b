package workerfactories;

import com.galvarix.videoder.framework.workers.JoshWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a JoshWorker with its repository from the component.
 */
public interface JoshWorkerFactory extends AssistedWorkerFactory<JoshWorker> {
}
