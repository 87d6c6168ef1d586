/*
 * Same codec and validator pair, plus the descriptor of the bound field.
 */
package formfields;

import codecs.Codec;

import validation.Validator;

public interface FieldBinding {

    Codec getCodec();
    Validator getValidator();

    FieldDescriptor getDescriptor();

}
