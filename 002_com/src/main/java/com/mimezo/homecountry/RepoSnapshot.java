/*
 * Copies the four components of a MetadataRepo into typed final fields once, at construction.
 */
package com.mimezo.homecountry;

public final class RepoSnapshot {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;
    public final FourthComponent fourth;

    public RepoSnapshot(MetadataRepo metadataRepository) {
        // Each cast throws ClassCastException if the repository holds a different type; later
        // changes to the repository are not seen here.
        this.first = (FirstComponent) metadataRepository.first;
        this.second = (SecondComponent) metadataRepository.second;
        this.third = (ThirdComponent) metadataRepository.third;
        this.fourth = (FourthComponent) metadataRepository.fourth;
    }
}
