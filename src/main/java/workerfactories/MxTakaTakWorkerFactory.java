package workerfactories;

import com.galvarix.videoder.framework.workers.MxTakaTakWorker;

import work.AssistedWorkerFactory;

/**
 * Creates a MxTakaTakWorker with its repository from the component.
 */
public interface MxTakaTakWorkerFactory extends AssistedWorkerFactory<MxTakaTakWorker> {
}
