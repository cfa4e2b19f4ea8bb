/*
 * Boots the service as a Spring Boot application, with EnableSrmSource importing
 * SourceAutoConfiguration alongside the usual auto-configuration.
 */
package org.torraro.srm;

import org.torraro.autoconfigure.source.EnableSrmSource;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * srm-source启动类
 *
 */
@EnableSrmSource
@SpringBootApplication
public class SrmSourceApplication {

    public static void main(String[] args) {
        SpringApplication.run(SrmSourceApplication.class, args);
    }

}
