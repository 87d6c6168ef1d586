/*
 * Collects up to twelve auth request values and a case index. When invoked with a ktor
 * ParametersBuilder, it passes them all to one of four AuthApi append methods and returns that
 * result. Three constructors fill the same fields: one takes the index as an argument, one fixes
 * it at 1 and one fixes it at 3.
 */
package com.jalrivio.shared.features.connect.data.auth;

import io.ktor.http.ParametersBuilder;

import kotlin.jvm.functions.Function1;

public final class AuthParametersLambda implements Function1 {
    /**
     * 0 calls appendSignUpParameters, 1 calls appendSignInParameters, 2 calls
     * appendTokenParameters, and any other value calls appendConsentParameters.
     */
    public final int caseIndex;
    public final String eleventh;
    // Holds a Boolean for cases 0 to 2 and a String for the last case.
    public final Object flag;
    public final String first;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String eighth;
    public final String ninth;
    public final String second;
    public final String seventh;
    public final String tenth;
    public final String third;

    /**
     * Takes the Boolean flag as the third argument and the index as the last. It suits indexes 0
     * to 2; with 3 or higher, invoke casts the Boolean flag to String and throws
     * ClassCastException.
     */
    public AuthParametersLambda(String first, String second, Boolean flag, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    /**
     * Always builds the sign-in case. Here the flag comes fourth, after third, but invoke still
     * passes it between second and third, so the AuthApi call matches the one the first
     * constructor would produce.
     */
    public AuthParametersLambda(String first, String second, String third, Boolean flag, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    /**
     * Always builds the consent case, with the flag last as a String; invoke casts it back and
     * passes it after eleventh to appendConsentParameters.
     */
    public AuthParametersLambda(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String flag) {
        this.caseIndex = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        String first = this.first;
        String second = this.second;
        Object flag = this.flag;
        String third = this.third;
        String fourth = this.fourth;
        String fifth = this.fifth;
        String sixth = this.sixth;
        String seventh = this.seventh;
        String eighth = this.eighth;
        String ninth = this.ninth;
        String tenth = this.tenth;
        String eleventh = this.eleventh;
        // An argument that is not a ParametersBuilder fails this cast before any AuthApi call.
        ParametersBuilder parametersBuilder = (ParametersBuilder) obj;
        switch (this.caseIndex) {
            case 0:
                return AuthApi.appendSignUpParameters(first, second, (Boolean) flag, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, parametersBuilder);
            case 1:
                return AuthApi.appendSignInParameters(first, second, (Boolean) flag, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, parametersBuilder);
            case 2:
                return AuthApi.appendTokenParameters(first, second, (Boolean) flag, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, parametersBuilder);
            default:
                return AuthApi.appendConsentParameters(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth, tenth, eleventh, (String) flag, parametersBuilder);
        }
    }
}
