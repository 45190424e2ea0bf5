/*
 * Holds one set of connection settings tied to an app code: MySQL addresses, port and credentials,
 * three Redis ports with one Redis address, RabbitMQ credentials and address, a domain name and an
 * environment type. Values are only stored and read through plain getters and setters, with no
 * checks, so any of the 17 fields may be null. equals, hashCode and toString all read every field
 * through the getters in declaration order, so two instances with identical values, id included,
 * are equal and hash alike. Changing any field after putting an instance in a HashSet or HashMap
 * changes its hash.
 */
package com.tormeria.service.entity;

import io.swagger.annotations.ApiModelProperty;

/**
 * (InitializeInfo)实体类
 */
public class  InitializeInfoEntity {

    /**
     * The id takes part in equals and hashCode like every other field, so an instance with a null
     * id never equals one whose id is set, even if all other values match.
     */
    private Long id;

    /**
     * 名称
     */
    private String name;

    /**
     * AppCode
     */
    private String appCode;

    /**
     * MySQL外网ip
     */
    @ApiModelProperty(value = "MySQL外网ip")
    private String dbNetworkIp;

    /**
     * MySQL内网ip
     */
    @ApiModelProperty(value = "MySQL内网ip")
    private String dbIntranetIp;

    /**
     * MySQL端口
     */
    @ApiModelProperty(value = "MySQL端口")
    private Integer dbPort;

    /**
     * MySQL用户名
     */
    @ApiModelProperty(value = "MySQL用户名")
    private String dbUsername;

    /**
     * MySQL密码
     */
    @ApiModelProperty(value = "MySQL密码")
    private String dbPassword;

    /**
     * redis端口1
     */
    @ApiModelProperty(value = "redis端口1")
    private Integer redisPortOne;

    /**
     * redis端口2
     */
    @ApiModelProperty(value = "redis端口2")
    private Integer redisPortTwo;

    /**
     * redis端口3
     */
    @ApiModelProperty(value = "redis端口3")
    private Integer redisPortThree;

    /**
     * redis ip
     */
    @ApiModelProperty(value = "redis ip")
    private String redisIp;

    /**
     * rabbitmq用户名
     */
    @ApiModelProperty(value = "rabbitmq用户名")
    private String mqUsername;

    /**
     * rabbitmq密码
     */
    @ApiModelProperty(value = "rabbitmq密码")
    private String mqPassword;

    /**
     * rabbitmqip
     */
    @ApiModelProperty(value = "rabbitmqip")
    private String mqIp;

    /**
     * 域名
     */
    @ApiModelProperty(value = "域名")
    private String domainName;

    /**
     * 所属哪个环境
     */
    @ApiModelProperty(value = "所属哪个环境")
    private Integer type;

    /**
     * Getters return the stored references directly; Long, String and Integer are immutable, so
     * callers cannot change this object through them.
     */
    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDbNetworkIp() {
        return dbNetworkIp;
    }

    public String getDbIntranetIp() {
        return dbIntranetIp;
    }

    /**
     * The port is a nullable Integer, and unboxing it into an int when it is null throws
     * NullPointerException.
     */
    public Integer getDbPort() {
        return dbPort;
    }

    public String getDbUsername() {
        return dbUsername;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    /**
     * The three Redis ports are independent nullable values; nothing here requires any of them to
     * be set or to differ from one another.
     */
    public Integer getRedisPortOne() {
        return redisPortOne;
    }

    public Integer getRedisPortTwo() {
        return redisPortTwo;
    }

    public Integer getRedisPortThree() {
        return redisPortThree;
    }

    public String getRedisIp() {
        return redisIp;
    }

    public String getMqUsername() {
        return mqUsername;
    }

    public String getMqPassword() {
        return mqPassword;
    }

    public String getMqIp() {
        return mqIp;
    }

    public String getDomainName() {
        return domainName;
    }

    /**
     * The environment type is an unrestricted Integer; no range or set of allowed values is
     * checked in this class.
     */
    public Integer getType() {
        return type;
    }

    /**
     * Setters accept null and overwrite the previous value with no validation or side effects.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setAppCode(final String appCode) {
        this.appCode = appCode;
    }

    public void setDbNetworkIp(final String dbNetworkIp) {
        this.dbNetworkIp = dbNetworkIp;
    }

    public void setDbIntranetIp(final String dbIntranetIp) {
        this.dbIntranetIp = dbIntranetIp;
    }

    /**
     * No range check is made, so 0, negative values or values above 65535 are stored as given.
     */
    public void setDbPort(final Integer dbPort) {
        this.dbPort = dbPort;
    }

    public void setDbUsername(final String dbUsername) {
        this.dbUsername = dbUsername;
    }

    public void setDbPassword(final String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public void setRedisPortOne(final Integer redisPortOne) {
        this.redisPortOne = redisPortOne;
    }

    public void setRedisPortTwo(final Integer redisPortTwo) {
        this.redisPortTwo = redisPortTwo;
    }

    public void setRedisPortThree(final Integer redisPortThree) {
        this.redisPortThree = redisPortThree;
    }

    public void setRedisIp(final String redisIp) {
        this.redisIp = redisIp;
    }

    public void setMqUsername(final String mqUsername) {
        this.mqUsername = mqUsername;
    }

    public void setMqPassword(final String mqPassword) {
        this.mqPassword = mqPassword;
    }

    public void setMqIp(final String mqIp) {
        this.mqIp = mqIp;
    }

    public void setDomainName(final String domainName) {
        this.domainName = domainName;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    /**
     * Fields are compared one by one and the method returns false at the first mismatch, so the
     * later fields are read only when all earlier ones match.
     */
    @Override
    public boolean equals(final Object o) {
        // The identity shortcut skips all 17 field comparisons when an instance is compared with
        // itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof InitializeInfoEntity)) {
            return false;
        }
        final InitializeInfoEntity other = (InitializeInfoEntity) o;
        // canEqual is called on the other object, so a subclass that overrides canEqual to accept
        // only its own type makes the comparison false in both directions and keeps equals
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // This null-safe test treats two nulls as equal and a null against a value as unequal: ids
        // null and null pass, null and 7 fail, 7 and 7 pass.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
            return false;
        }
        final Object this$appCode = this.getAppCode();
        final Object other$appCode = other.getAppCode();
        if (this$appCode == null ? other$appCode != null : !this$appCode.equals(other$appCode)) {
            return false;
        }
        final Object this$dbNetworkIp = this.getDbNetworkIp();
        final Object other$dbNetworkIp = other.getDbNetworkIp();
        if (this$dbNetworkIp == null ? other$dbNetworkIp != null : !this$dbNetworkIp.equals(other$dbNetworkIp)) {
            return false;
        }
        final Object this$dbIntranetIp = this.getDbIntranetIp();
        final Object other$dbIntranetIp = other.getDbIntranetIp();
        if (this$dbIntranetIp == null ? other$dbIntranetIp != null : !this$dbIntranetIp.equals(other$dbIntranetIp)) {
            return false;
        }
        final Object this$dbPort = this.getDbPort();
        final Object other$dbPort = other.getDbPort();
        // Integer.equals compares values, not references, so two Integer objects holding 3306
        // match even when they are not the same instance.
        if (this$dbPort == null ? other$dbPort != null : !this$dbPort.equals(other$dbPort)) {
            return false;
        }
        final Object this$dbUsername = this.getDbUsername();
        final Object other$dbUsername = other.getDbUsername();
        if (this$dbUsername == null ? other$dbUsername != null : !this$dbUsername.equals(other$dbUsername)) {
            return false;
        }
        final Object this$dbPassword = this.getDbPassword();
        final Object other$dbPassword = other.getDbPassword();
        // Password strings are compared exactly, with case and whitespace significant, like every
        // other String field.
        if (this$dbPassword == null ? other$dbPassword != null : !this$dbPassword.equals(other$dbPassword)) {
            return false;
        }
        final Object this$redisPortOne = this.getRedisPortOne();
        final Object other$redisPortOne = other.getRedisPortOne();
        if (this$redisPortOne == null ? other$redisPortOne != null : !this$redisPortOne.equals(other$redisPortOne)) {
            return false;
        }
        final Object this$redisPortTwo = this.getRedisPortTwo();
        final Object other$redisPortTwo = other.getRedisPortTwo();
        if (this$redisPortTwo == null ? other$redisPortTwo != null : !this$redisPortTwo.equals(other$redisPortTwo)) {
            return false;
        }
        final Object this$redisPortThree = this.getRedisPortThree();
        final Object other$redisPortThree = other.getRedisPortThree();
        if (this$redisPortThree == null ? other$redisPortThree != null : !this$redisPortThree.equals(other$redisPortThree)) {
            return false;
        }
        final Object this$redisIp = this.getRedisIp();
        final Object other$redisIp = other.getRedisIp();
        if (this$redisIp == null ? other$redisIp != null : !this$redisIp.equals(other$redisIp)) {
            return false;
        }
        final Object this$mqUsername = this.getMqUsername();
        final Object other$mqUsername = other.getMqUsername();
        if (this$mqUsername == null ? other$mqUsername != null : !this$mqUsername.equals(other$mqUsername)) {
            return false;
        }
        final Object this$mqPassword = this.getMqPassword();
        final Object other$mqPassword = other.getMqPassword();
        if (this$mqPassword == null ? other$mqPassword != null : !this$mqPassword.equals(other$mqPassword)) {
            return false;
        }
        final Object this$mqIp = this.getMqIp();
        final Object other$mqIp = other.getMqIp();
        if (this$mqIp == null ? other$mqIp != null : !this$mqIp.equals(other$mqIp)) {
            return false;
        }
        final Object this$domainName = this.getDomainName();
        final Object other$domainName = other.getDomainName();
        if (this$domainName == null ? other$domainName != null : !this$domainName.equals(other$domainName)) {
            return false;
        }
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // type is compared last; reaching this check means the other 16 fields already matched.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) {
            return false;
        }
        // All 17 fields matched, so the instances are equal.
        return true;
    }

    /**
     * Subclasses can override this hook to refuse equality with plain InitializeInfoEntity
     * instances; here it accepts any instance of this class or its subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InitializeInfoEntity;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in as result * 59 + fieldHash, and a null field contributes
        // the constant 43 instead of calling hashCode on it.
        final int PRIME = 59;
        // Starting from 1 with every field null, the first step gives 1 * 59 + 43 = 102 and the
        // second gives 102 * 59 + 43 = 6061; int overflow in later steps simply wraps around
        // without error.
        int result = 1;
        final Object $id = this.getId();
        // Long.hashCode mixes the high and low 32 bits; for id 5 it is 5, so the first step gives
        // 1 * 59 + 5 = 64.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $appCode = this.getAppCode();
        result = result * PRIME + ($appCode == null ? 43 : $appCode.hashCode());
        final Object $dbNetworkIp = this.getDbNetworkIp();
        result = result * PRIME + ($dbNetworkIp == null ? 43 : $dbNetworkIp.hashCode());
        final Object $dbIntranetIp = this.getDbIntranetIp();
        result = result * PRIME + ($dbIntranetIp == null ? 43 : $dbIntranetIp.hashCode());
        final Object $dbPort = this.getDbPort();
        result = result * PRIME + ($dbPort == null ? 43 : $dbPort.hashCode());
        final Object $dbUsername = this.getDbUsername();
        result = result * PRIME + ($dbUsername == null ? 43 : $dbUsername.hashCode());
        final Object $dbPassword = this.getDbPassword();
        result = result * PRIME + ($dbPassword == null ? 43 : $dbPassword.hashCode());
        final Object $redisPortOne = this.getRedisPortOne();
        result = result * PRIME + ($redisPortOne == null ? 43 : $redisPortOne.hashCode());
        final Object $redisPortTwo = this.getRedisPortTwo();
        result = result * PRIME + ($redisPortTwo == null ? 43 : $redisPortTwo.hashCode());
        final Object $redisPortThree = this.getRedisPortThree();
        result = result * PRIME + ($redisPortThree == null ? 43 : $redisPortThree.hashCode());
        final Object $redisIp = this.getRedisIp();
        result = result * PRIME + ($redisIp == null ? 43 : $redisIp.hashCode());
        final Object $mqUsername = this.getMqUsername();
        result = result * PRIME + ($mqUsername == null ? 43 : $mqUsername.hashCode());
        final Object $mqPassword = this.getMqPassword();
        result = result * PRIME + ($mqPassword == null ? 43 : $mqPassword.hashCode());
        final Object $mqIp = this.getMqIp();
        result = result * PRIME + ($mqIp == null ? 43 : $mqIp.hashCode());
        final Object $domainName = this.getDomainName();
        result = result * PRIME + ($domainName == null ? 43 : $domainName.hashCode());
        final Object $type = this.getType();
        // Because every step multiplies the running result by 59, the order of fields matters, and
        // swapping the values of two fields usually changes the hash.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        // The same 17 fields feed equals and this hash, so equal instances always produce equal
        // hashes, as HashMap and HashSet require.
        return result;
    }

    @Override
    public String toString() {
        // Every field is concatenated in declaration order, passwords included, and a null field
        // is printed as the text null.
        return "InitializeInfoEntity(id=" + this.getId() + ", name=" + this.getName() + ", appCode=" + this.getAppCode() + ", dbNetworkIp=" + this.getDbNetworkIp() + ", dbIntranetIp=" + this.getDbIntranetIp() + ", dbPort=" + this.getDbPort() + ", dbUsername=" + this.getDbUsername() + ", dbPassword=" + this.getDbPassword() + ", redisPortOne=" + this.getRedisPortOne() + ", redisPortTwo=" + this.getRedisPortTwo() + ", redisPortThree=" + this.getRedisPortThree() + ", redisIp=" + this.getRedisIp() + ", mqUsername=" + this.getMqUsername() + ", mqPassword=" + this.getMqPassword() + ", mqIp=" + this.getMqIp() + ", domainName=" + this.getDomainName() + ", type=" + this.getType() + ")";
    }
}
