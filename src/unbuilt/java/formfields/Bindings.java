/*
 * Exposes the codec and validator that belong to a binding.
 */
package formfields;

import codecs.Codec;

import validation.Validator;

public interface Bindings {

    Codec getCodec();
    Validator getValidator();

}
