package workerfactories;

import com.galvarix.videoder.framework.workers.MitronWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a MitronWorker with its repository from the component.
 */
public interface MitronWorkerFactory extends AssistedWorkerFactory<MitronWorker> {
}
